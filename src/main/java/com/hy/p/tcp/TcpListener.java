/*
 * Receives what TcpClient dispatches: JsonInfo messages via onEvent and raw bytes via onData.
 */
package com.hy.p.tcp;

import com.hy.p.model.JsonInfo;

public interface TcpListener {
    void onEvent(JsonInfo m);

    void onData(byte[] data) ;

}
