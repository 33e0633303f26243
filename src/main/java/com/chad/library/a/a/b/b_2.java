package com.chad.library.a.a.b;

public abstract class b_2<T> {

    public boolean isHeader;
    public T t;
    public String header;

    /**
     * 构造 头
     *
     * @param isHeader 标志位
     * @param header   内容
     */
    public b_2(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    /**
     * 构造 item
     */
    public b_2(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }

}
