/*
 * A chat screen built on EaseChatFragment. After the base onCreate, it replaces the attachment
 * menu with two entries, take picture and pick picture, given as matching label and icon arrays.
 */
package com.allavex.market.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseChatFragment;

public class ChatFragment extends EaseChatFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        itemStrings = new int[]{R.string.attach_take_pic, R.string.attach_picture};
        itemdrawables = new int[]{R.drawable.ease_chat_takepic_selector,
                R.drawable.ease_chat_image_selector};
    }
}
