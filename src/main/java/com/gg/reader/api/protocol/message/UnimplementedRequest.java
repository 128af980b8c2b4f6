package com.gg.reader.api.protocol.message;

/**
 * Payload whose encoding always throws a NullPointerException
 */
public class UnimplementedRequest extends BaseRequest {

    public byte[] toBytes() {
        // Throwing null raises NullPointerException, so no bytes are ever returned.
        throw null;
    }
}
