// Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner, not served by any registry): the app only
// declares and binds a ConvenientBanner<T> view and calls none of its members, so this is a plain View.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ConvenientBanner<T> extends View {

    public ConvenientBanner(Context context) {
        super(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
