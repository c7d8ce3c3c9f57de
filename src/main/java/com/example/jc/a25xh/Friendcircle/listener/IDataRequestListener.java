package com.example.jc.a25xh.Friendcircle.listener;

/**
 * The result arrives as Object, so each listener must cast it.
 */
public interface IDataRequestListener {

    /**
     * load service data success
     */
    void loadSuccess(Object object);

}
