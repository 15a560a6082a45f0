/*
 * Upload object names start with today's date as yyyy/MM/dd folders, followed by the user id. The
 * two-argument form appends _kind and .png, getImgFileName appends .png, and the one-argument
 * getFileName appends .mp4.
 */
package com.cyvonor.qigyou.ec.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class UploadFileManagerTest {

    @Test
    public void objectPathsAreDatedFoldersThenUserAndKind() {
        String day = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        assertEquals(day + "/u7_3.png", UploadFileManager.getFileName("u7", 3));
        assertEquals(day + "/u7.png", UploadFileManager.getImgFileName("u7"));
        assertEquals(day + "/u7.mp4", UploadFileManager.getFileName("u7"));
    }
}
