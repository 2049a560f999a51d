// Stand-in for the pages of the host's other plug-ins that this plug-in routes to (the red-packet hall, the game
// aggregation page): a plain placeholder page, and the routes those plug-ins add when the host loads them.
package com.alibaba.android.arouter.launcher;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class OtherPluginPage extends Fragment {
    public static class Routes implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/Discovery/RedPacketHome", RouteMeta.build(RouteType.FRAGMENT, OtherPluginPage.class, "/discovery/redpackethome", "Discovery", null, -1, Integer.MIN_VALUE, "大厅"));
            atlas.put("/AggregationPage/Game", RouteMeta.build(RouteType.FRAGMENT, OtherPluginPage.class, "/aggregationpage/game", "AggregationPage", null, -1, Integer.MIN_VALUE, "游戏"));
        }

        @Override
        public List getKeys() {
            return Arrays.asList("/Discovery/RedPacketHome", "/AggregationPage/Game");
        }
    }
}
