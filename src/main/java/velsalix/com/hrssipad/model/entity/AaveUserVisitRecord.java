/*
 * Plain record of one visit: the client side it came from and the page URL.
 */
package velsalix.com.hrssipad.model.entity;

public class AaveUserVisitRecord {
    public String visitClientSideType; // "visitClientSideType": "App",//登录端区分，App、Er、Og
    public String pageUrl;
}
