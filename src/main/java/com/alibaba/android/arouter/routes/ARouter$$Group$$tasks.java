/*
 * Registers the task rules screen in group "tasks" as an activity route and a fragment route, both
 * without parameters. Their keys differ only by the ";Fragment" suffix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.tasks.rules.TaskRulesActivity;
import com.welvarix.php.yahu.ui.module.tasks.rules.TaskRulesFragment;

import java.util.Map;

public class ARouter$$Group$$tasks implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "taskRules" in the key becomes "taskrules" in the path argument, while the key keeps its
    // original casing.
    atlas.put("/tasks/taskRules", RouteMeta.build(RouteType.ACTIVITY, TaskRulesActivity.class, "/tasks/taskrules", "tasks", null, -1, -2147483648));
    atlas.put("/tasks/taskRules;Fragment", RouteMeta.build(RouteType.FRAGMENT, TaskRulesFragment.class, "/tasks/taskrules;fragment", "tasks", null, -1, -2147483648));
  }
}
