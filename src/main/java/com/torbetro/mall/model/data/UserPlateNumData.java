/*
 * Wraps a reply whose only content is one int, returnObject.
 */
package com.torbetro.mall.model.data;

public class UserPlateNumData {

    private int returnObject;

    public int getReturnObject() {
        return returnObject;
    }

}
