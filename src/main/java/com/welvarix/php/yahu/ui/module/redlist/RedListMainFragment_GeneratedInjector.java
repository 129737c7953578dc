package com.welvarix.php.yahu.ui.module.redlist;

// Implemented by the fragment's generated component to inject the fragment.
public interface RedListMainFragment_GeneratedInjector {
  // Injection method used to inject members into the given instance of the fragment.
  void injectRedListMainFragment(RedListMainFragment fragment);
}
