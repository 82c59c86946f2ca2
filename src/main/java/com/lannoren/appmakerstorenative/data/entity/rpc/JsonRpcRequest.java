/*
 * Builds the body of a JSON-RPC call. The method is fixed at construction; id and params are set
 * afterwards, and until then id is 0 and params is null.
 */
package com.lannoren.appmakerstorenative.data.entity.rpc;

import java.util.Map;

/**
 * A JSON-RPC 2.0 call: {"jsonrpc": "2.0", "method": ..., "params": {...}, "id": ...}.
 */
public class JsonRpcRequest {
    /**
     * Final with a constant value, so every request carries version 2.0.
     */
    private final String jsonrpc = "2.0";
    private String method;
    private Map<String, String> params;
    private int id;

    public JsonRpcRequest(String method) {
        this.method = method;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
