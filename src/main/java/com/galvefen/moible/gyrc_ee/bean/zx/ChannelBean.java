/*
 * Immutable pair of strings, set in the constructor and exposed through getters, with no null
 * checks.
 */
package com.galvefen.moible.gyrc_ee.bean.zx;

/**
 * 资讯栏目：name 栏目名称，id 栏目id
 */
public class ChannelBean {
    private String name;
    private String id;

    public ChannelBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
