/*
 * Wraps Android app-private file streams so a whole byte buffer can be read or written in one
 * call. A caller opens a stream, reads or writes, then closes it; CCStore follows this order. IO
 * errors are printed and swallowed, except for the open results, which are returned as booleans.
 */
package com.game.MarbleSaga2.Game;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

//游戏内部文件和数据交互

public class DataAccess {
    /**
     * Static, so every DataAccess instance shares one input stream, and opening input on one
     * replaces the stream another holds.
     */
    public static DataInputStream inputStream;
    public File file = null;
    public int inputAvailable = 0;
    public DataOutputStream outputStream = null;
    public int outputCount = 0;

    /**
     * Dereferences inputStream directly, so call it only after openInput has returned true.
     */
    public void closeInput() {

            inputAvailable = 0;
            try {
                inputStream.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
    }

    public void closeOutput() {

            outputCount = 0;
            try {
                outputStream.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
    }

    /**
     * Returns false only when the file is missing. An IOException from available() is printed, and
     * the method still returns true with the stream open.
     */
    public boolean openInput(Context context,String fileName) {

            try {
                FileInputStream fileInputStream = context.openFileInput(fileName);

                inputStream = new DataInputStream(new BufferedInputStream(fileInputStream));
                inputAvailable = inputStream.available();
            } catch (FileNotFoundException e) {

                //文件不存在

                e.printStackTrace();
                return false;
            } catch (IOException e) {

                e.printStackTrace();

            }
        return true;
    }

    /**
     * MODE_PRIVATE replaces any existing content, so each save rewrites the file from the start.
     */
    public boolean openOutput(Context context , String filename) {

            try {
                //这个执行也可能失败
                FileOutputStream fileOutputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);

                outputStream = new DataOutputStream(new BufferedOutputStream(fileOutputStream));
                return true;
            } catch (FileNotFoundException e) {

                e.printStackTrace();
                return false;
            }

    }

    //读

    public void read(byte[] buffer) {

            try {
                // One read call fills at most buffer.length bytes, and bytes it does not reach
                // keep their previous values.
                inputStream.read(buffer);
            } catch (IOException e) {

                e.printStackTrace();
            }
    }

    //写

    public void write(byte[] buffer) {

        try {
            // Bytes sit in the BufferedOutputStream until closeOutput flushes and closes it.
            outputStream.write(buffer);
        } catch (IOException e) {

            e.printStackTrace();
        }
    }
}
