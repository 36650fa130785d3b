// Stand-in for ShareSDK's Dingding platform (not served): a named share target; nothing is sent.
package cn.sharesdk.dingding.friends;

import cn.sharesdk.framework.Platform;

public class Dingding extends Platform {

    public static final String NAME = "Dingding";

    public Dingding() {
        super(NAME);
    }
}
