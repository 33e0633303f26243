package com.chad.library.a.a.b;

import java.io.Serializable;

public abstract class a_2 implements Serializable {

    protected int a;

    public int a() {
        return a;
    }

    public void a(int value) {
        this.a = value;
    }

}
