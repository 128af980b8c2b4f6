/*
 * JS call envelope whose parameters are again a BaseJSParams, with a token added.
 */
package velsalix.com.hrssipad.model.entity;

public class BaseJSParams extends BaseFormJsEntity<BaseJSParams> {
    public String token;
}
