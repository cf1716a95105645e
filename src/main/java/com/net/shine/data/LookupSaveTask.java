/*
 * Writes the lookups JSON string as UTF-8 to lookups.json in the app's private files directory,
 * and reads the whole file back as a string. hasSavedLookups tells whether there is a file to
 * read.
 */
package com.net.shine.data;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the fetched lookups (JSON) in the app's files, for the next start.
 */
public class LookupSaveTask {

    private static final String FILE_NAME = "lookups.json";

    private final Context context;

    public LookupSaveTask(Context context) {
        // The application context is kept rather than the given one, so the task holds no
        // reference to an activity.
        this.context = context.getApplicationContext();
    }

    public boolean hasSavedLookups(Context context) {
        return new File(context.getFilesDir(), FILE_NAME).isFile();
    }

    public void saveLookups(String lookups) throws IOException {
        // MODE_PRIVATE replaces any earlier file rather than appending to it.
        FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
        try {
            out.write(lookups.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    public String getSavedLookups(Context context) throws IOException {
        File file = new File(context.getFilesDir(), FILE_NAME);
        // The buffer is sized from the file's length, so the whole file is read in one string.
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            // A read may return fewer bytes than asked for, so the loop continues until the buffer
            // is full.
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
        } finally {
            in.close();
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
