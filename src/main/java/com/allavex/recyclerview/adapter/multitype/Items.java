package com.allavex.recyclerview.adapter.multitype;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The data list of a {@link LwAdapter}: rows of any registered class.
 */
public class Items extends ArrayList<Object> {

    public Items() {
    }

    public Items(@NonNull Collection<?> c) {
        super(c);
    }
}
