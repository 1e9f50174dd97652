/*
 * Stand-in for ConvenientBanner's holder factory (com.bigkoo:convenientbanner 2.0.x, which no
 * registry serves): one Holder per page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
