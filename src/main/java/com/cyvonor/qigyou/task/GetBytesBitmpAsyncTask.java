/*
 * AsyncTask that downloads an image from the URL given to its constructor and decodes it into a
 * Bitmap on a background thread. doInBackground reads the whole response into a byte array through
 * getBytes and hands that array to BitmapFactory. A URL or I/O error is printed and leaves the
 * result null, and onPostExecute adds nothing beyond the base class.
 */
package com.cyvonor.qigyou.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * @FileName:com.cyvonor.qigyou.task.GetBytesBitmpAsyncTask.java
 */
public class GetBytesBitmpAsyncTask extends AsyncTask<String,Integer,Bitmap> {
    /**
     * Holds the result, which stays null when the download fails; decodeByteArray also yields null
     * for bytes it cannot decode.
     */
    Bitmap bmp = null;
    String imgUrl;

    public GetBytesBitmpAsyncTask(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        HttpURLConnection conn = null;
        InputStream iStream = null;
        try {
            // The address comes from imgUrl, and the arguments passed to execute() in params are
            // never read.
            URL url = new URL(imgUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            iStream = conn.getInputStream();
            InputStream input = url.openStream();
            byte[] data = getBytes(input);
            bmp = BitmapFactory.decodeByteArray(data,0, data.length);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            try {
                if (iStream != null) {
                    iStream.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return  bmp;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
    }

    /**
     * InputStream 转byte[]
     */
    private byte[] getBytes(InputStream is) throws IOException {

        int len;
        // Reads in 1024-byte chunks: a 2500-byte stream takes three reads (1024, 1024, 452) before
        // read returns -1 and ends the loop.
        byte[] buf = new byte[1024];

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((len = is.read(buf)) != -1)
            bos.write(buf, 0, len);
        bos.close();

        return bos.toByteArray();
    }
}
