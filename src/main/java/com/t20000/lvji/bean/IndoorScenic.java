package com.t20000.lvji.bean;

/**
 * A spot of an indoor map (a hall's exhibit), with its guide audio.
 */
public class IndoorScenic {
    public String id;
    public String name;
    public String audioName;

    /**
     * Only name has a getter; id and audioName are read as fields.
     */
    public String getName() {
        return name;
    }
}
