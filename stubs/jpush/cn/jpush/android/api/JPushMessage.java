/*
 * Stand-in for the JPush push SDK (cn.jiguang.sdk:jpush, not served): the result of an alias or tag operation,
 * under the short getter names the app calls.
 */
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private final String alias;
    private final Set<String> tags;
    private final String checkTag;
    private final boolean tagCheckState;
    private final int errorCode;
    private final int sequence;

    public JPushMessage(String alias, Set<String> tags, String checkTag, boolean tagCheckState, int errorCode,
                        int sequence) {
        this.alias = alias;
        this.tags = tags;
        this.checkTag = checkTag;
        this.tagCheckState = tagCheckState;
        this.errorCode = errorCode;
        this.sequence = sequence;
    }

    /** getAlias */
    public String a() {
        return alias;
    }

    /** getCheckTag */
    public String b() {
        return checkTag;
    }

    /** getErrorCode */
    public int c() {
        return errorCode;
    }

    /** getSequence */
    public int e() {
        return sequence;
    }

    /** getTagCheckStateResult */
    public boolean f() {
        return tagCheckState;
    }

    /** getTags */
    public Set<String> g() {
        return tags;
    }
}
