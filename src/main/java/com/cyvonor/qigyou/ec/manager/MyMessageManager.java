/*
 * Moves MyMessage records between the app and the database through DbManager. One helper inserts a
 * message, and two readers turn the rows of a DbManager query into MyMessage objects by column
 * name. Both readers close the cursor they get and return an empty list when the query gives null
 * or no rows.
 */
package com.cyvonor.qigyou.ec.manager;

import android.database.Cursor;

import com.cyvonor.qigyou.entity.MyMessage;

import java.util.ArrayList;
import java.util.List;

public class MyMessageManager {

    public static void addMyMessageToDB(MyMessage myMessage , DbManager dbManager){

           // The insert happens only when the full message query returns a cursor; when it returns
           // null, the message is dropped.
           if (dbManager.selectMyMessage() != null){
               dbManager.inserMyMessage(myMessage);
           }
    }

    public static List<MyMessage> selectMyMessageFromDB(DbManager dbManager){

        List<MyMessage> myMessageList = new ArrayList<>();
        Cursor cursor = dbManager.selectMyMessage();

        // A null cursor or zero rows skips the loop, leaving the list empty.
        if (cursor != null && cursor.getCount() > 0){
            while (cursor.moveToNext()){

                MyMessage myMessage = new MyMessage();

                // Each column is looked up by name on every row, and all fields, including the
                // read flag, are copied as strings.
                myMessage.setMsgDetailId(cursor.getString(cursor.getColumnIndex("message_id")));
                myMessage.setMsgReferenceId(cursor.getString(cursor.getColumnIndex("message_reference_id")));
                myMessage.setMsgType(cursor.getString(cursor.getColumnIndex("message_type")));
                myMessage.setMsgTitle(cursor.getString(cursor.getColumnIndex("message_title")));
                myMessage.setMsgContent(cursor.getString(cursor.getColumnIndex("message_content")));
                myMessage.setMsgGiftAmount(cursor.getString(cursor.getColumnIndex("message_gift_amount")));
                myMessage.setMsgTime(cursor.getString(cursor.getColumnIndex("message_time")));
                myMessage.setIsReaded(cursor.getString(cursor.getColumnIndex("message_is_readed")));

                myMessageList.add(myMessage);
            }
        }
        // Closed after reading, including when it held no rows.
        if (cursor != null){
            cursor.close();
        }
            return myMessageList;
    }

    public static List<MyMessage> selectMyMessageNotReadCountFromDB(DbManager dbManager){

        List<MyMessage> myMessageNotReadCountList = new ArrayList<>();
        // Returns one full MyMessage per row of the not-read query rather than a number; the size
        // of the list gives the row count.
        Cursor cursor = dbManager.selectMyMessageNotReadCount();

        if (cursor != null && cursor.getCount() > 0){
            while (cursor.moveToNext()){

                MyMessage myMessage = new MyMessage();

                myMessage.setMsgDetailId(cursor.getString(cursor.getColumnIndex("message_id")));
                myMessage.setMsgReferenceId(cursor.getString(cursor.getColumnIndex("message_reference_id")));
                myMessage.setMsgType(cursor.getString(cursor.getColumnIndex("message_type")));
                myMessage.setMsgTitle(cursor.getString(cursor.getColumnIndex("message_title")));
                myMessage.setMsgContent(cursor.getString(cursor.getColumnIndex("message_content")));
                myMessage.setMsgGiftAmount(cursor.getString(cursor.getColumnIndex("message_gift_amount")));
                myMessage.setMsgTime(cursor.getString(cursor.getColumnIndex("message_time")));
                myMessage.setIsReaded(cursor.getString(cursor.getColumnIndex("message_is_readed")));

                myMessageNotReadCountList.add(myMessage);
            }
        }
        if (cursor != null){
            cursor.close();
        }
        return myMessageNotReadCountList;
    }

}
