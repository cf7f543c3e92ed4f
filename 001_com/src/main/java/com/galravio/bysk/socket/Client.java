/*
 * Runs one TCP connection on its own thread: run() connects to the given host and port, then reads
 * newline-terminated text and posts each line to the Handler as RECEIVE_DATA, with the string in
 * obj. Connection results reach the Handler as CONNECT_SUCCESS, CONNECT_ERROR or CONNECT_CLOSE in
 * Message.what. send() writes through the writer that run() creates, so it returns false until the
 * thread has connected, and close() is called from another thread to stop the reader.
 */
package com.galravio.bysk.socket;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

public class Client extends Thread {
    private volatile Socket socket;
    private PrintWriter pw;
    private BufferedReader br;

    private boolean flag = true;

    private Handler handler;
    private String address;
    private int    port;

    public static final int CONNECT_SUCCESS = 0;
    public static final int CONNECT_ERROR   = 1;
    public static final int RECEIVE_DATA    = 2;
    public static final int CONNECT_CLOSE   = 5;

    public Client(Handler handler, String address, int port) {
        this.handler = handler;
        this.address = address;
        this.port = port;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }


    @Override
    public void run() {
        try {
            socket = new Socket(address, port);
            // Posted before the writer exists, so a send() made on receiving this message can
            // still return false.
            handler.sendEmptyMessage(CONNECT_SUCCESS);
            // The loop exits on interrupt or end of stream; close() also closes the socket so a
            // blocked readLine() returns.
            // The writer and reader are built once and reused for the whole connection.
            pw = new PrintWriter(socket.getOutputStream(), true);
            br = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            // interrupted() also clears the thread's interrupt status as it checks it.
            while (!Thread.interrupted()) {
                // A null return means end of stream; the peer closed the connection.
                String data = br.readLine();
                if (data != null) {
                    dataComing(data);
                } else {
                    handler.sendEmptyMessage(CONNECT_CLOSE);
                    break;
                }
            }
        } catch (IOException e) {
            // Reached both by a failed connect and by a readLine() broken when close() closes the
            // socket, so a deliberate close can also report CONNECT_ERROR.
            handler.sendEmptyMessage(CONNECT_ERROR);
            e.printStackTrace();
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void close() {
        interrupt();
        try {
            // Read once into a local so the null check and close() use the same reference.
            Socket s = socket;
            if (s != null) {
                s.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only means the line was handed to the PrintWriter, which does not throw on I/O errors.
     */
    public boolean send(String json) {
        if (pw != null) {
            pw.println(json);
            pw.flush();
            return true;
        }
        return false;
    }

    private void dataComing(String data) {
        System.out.println(data);
        Message msg = new Message();
        msg.what = RECEIVE_DATA;
        msg.obj = data;
        handler.sendMessage(msg);
    }
}
