/*
 * Pairs one glBase and one gsjbxx reference behind getters and setters; both fields stay null
 * until set.
 */
package com.nortetia.attention.target.bean;

public class tzgl {
    glBase glBase;
    gsjbxx gsjbxx;
    public glBase getGlBase() {
        return glBase;
    }

    public void setGlBase(glBase glBase) {
        this.glBase = glBase;
    }

    public gsjbxx getGsjbxx() {
        return gsjbxx;
    }

    public void setGsjbxx(gsjbxx gsjbxx) {
        this.gsjbxx = gsjbxx;
    }
}
