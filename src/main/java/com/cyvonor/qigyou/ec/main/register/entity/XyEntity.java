/*
 * Mutable Serializable pair of int coordinates, both 0 until set, with no range or unit enforced.
 */
package com.cyvonor.qigyou.ec.main.register.entity;

import java.io.Serializable;

public class XyEntity implements Serializable {

    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
