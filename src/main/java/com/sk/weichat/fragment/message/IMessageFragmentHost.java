/*
 * Lets a message fragment report its unread count to its host and add or remove touch listeners
 * there.
 */
package com.sk.weichat.fragment.message;

import com.sk.weichat.util.FragmentOnTouchListener;

public interface IMessageFragmentHost {
    void onUnreadCountChanged(int count);

    void registerFragmentOnTouchListener(FragmentOnTouchListener listener);

    void unregisterFragmentOnTouchListener(FragmentOnTouchListener listener);
}
