/*
 * Keeps Serializable objects as Java-serialized files in the app's private files directory, one
 * file per name, through a single shared instance. Reads give null rather than throwing.
 */
package com.net.shine.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable objects kept in the app's files, one file per name.
 */
public class ObjectCache {

    private static final ObjectCache instance = new ObjectCache();

    public static ObjectCache getInstance() {
        return instance;
    }

    /**
     * The object saved under that name, or null when there is none or it can't be read.
     */
    public Object getObject(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        // No file, or a directory with that name, means nothing was saved.
        if (!file.isFile()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            // The inner finally closes the stream whether readObject returns or throws.
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void putObject(Context context, String name, Serializable object) {
        try {
            // Opening the stream replaces any file already saved under that name.
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)));
            try {
                out.writeObject(object);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
