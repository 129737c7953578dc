// Stand-in for NewbieGuide's layout listener type (com.app.hubert.guide, not served by any
// registry): the tree's GuidePage names it as the type of its (always null) listener; nothing is
// called on it.
package com.app.hubert.guide.listener;

public interface OnLayoutInflatedListener {
}
