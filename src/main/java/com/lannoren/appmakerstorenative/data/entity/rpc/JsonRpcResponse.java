/*
 * Read-only view of a JSON-RPC reply's error, request id and protocol string; nothing in this
 * class assigns the fields.
 */
package com.lannoren.appmakerstorenative.data.entity.rpc;

public class JsonRpcResponse {
    private JsonRpcError error;
    private long id;
    private String jsonrpc;

    public JsonRpcError getError() {
        return error;
    }

    public long getId() {
        return id;
    }

    public String getJsonrpc() {
        return jsonrpc;
    }

}
