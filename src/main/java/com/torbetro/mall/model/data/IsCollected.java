package com.torbetro.mall.model.data;

/**
 * returnObject is 1 when the post is in the user's collection, else 0.
 */
public class IsCollected {

    private int returnObject;

    public int getReturnObject() {
        return returnObject;
    }

}
