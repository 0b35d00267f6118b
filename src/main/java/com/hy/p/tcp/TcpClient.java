/*
 * Keeps one shared client. It forwards sends and status queries to a TcpManager supplied from
 * outside, and passes received data and events to the registered listeners in the order they were
 * added.
 */
package com.hy.p.tcp;

import android.content.Context;

import com.hy.p.model.JsonInfo;

import java.util.ArrayList;
import java.util.List;

public class TcpClient  {

    private static TcpClient instance;

    private TcpManager tcpManager;

    private List<TcpListener> listeners=new ArrayList<>();

    private Context context;

    public TcpClient(Context context){
         this.context=context;
    }

    /**
     * Lazily creates the instance with the first caller's context; contexts passed on later calls
     * are ignored.
     */
    public static TcpClient getInstance(Context context){
        if(instance==null){
            instance=new TcpClient(context);
        }
        return instance;
    }

    public void setTcpManager(TcpManager manager){
        this.tcpManager = manager;
    }

    public boolean isConnected() {
        return tcpManager != null ? tcpManager.isConnected() : false;
    }

    public boolean isReady() {
        return tcpManager != null ? tcpManager.isReady() : false;
    }

    /**
     * setTcpManager must have been called first, since there is no null check here.
     */
    public boolean send(String cmd) {
        return tcpManager.send(cmd);
    }

    public boolean send(byte[] data){
        return tcpManager.send(data);
    }

    public void disconnect() {
        if (tcpManager != null) {
            tcpManager.disconnect(true);
        }
    }

    public void dispatchData(byte[] data){
        // A listener added twice is called twice; removeListener drops one occurrence per call.
        for(int i=0;i<listeners.size();i++){
            listeners.get(i).onData(data);
        }
    }

    public void dispatchEvent(JsonInfo jsonApplicationMessage){
        for(int i=0;i<listeners.size();i++){
            listeners.get(i).onEvent(jsonApplicationMessage);
        }
    }

    public void addListener(TcpListener listener){
        listeners.add(listener);
    }

    public void removeListener(TcpListener listener){
        listeners.remove(listener);
    }

}
