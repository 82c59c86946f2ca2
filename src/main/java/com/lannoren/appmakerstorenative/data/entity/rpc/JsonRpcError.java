package com.lannoren.appmakerstorenative.data.entity.rpc;

/**
 * The "error" of a JSON-RPC 2.0 answer: {"code": ..., "message": ...}.
 */
public class JsonRpcError {
    private int code;
    private String message;
}
