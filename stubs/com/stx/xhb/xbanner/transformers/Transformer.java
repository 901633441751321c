package com.stx.xhb.xbanner.transformers;

/**
 * Stand-in for XBanner's page transformer choice (com.stx.xhb.xbanner.transformers.Transformer),
 * written from the app's one call, setPageTransformer(Transformer.Default): Default is the
 * ViewPager's plain sliding.
 */
public enum Transformer {
    Default
}
