/*
 * Empty common supertype extended by the request payload classes; it adds no state or behavior.
 */
package com.gg.reader.api.protocol.message;

public class BaseRequest {
}
