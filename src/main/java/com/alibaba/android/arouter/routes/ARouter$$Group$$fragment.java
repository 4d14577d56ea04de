/*
 * Registers the five fragments of the "fragment" group with RouteType.FRAGMENT, so a lookup yields
 * a fragment to create rather than an activity to start.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torvenix.retro.view.fragment.DiamondDetailFragment;
import com.torvenix.retro.view.fragment.HomeFragment;
import com.torvenix.retro.view.fragment.HomeImageFragment;
import com.torvenix.retro.view.fragment.MineFragment;
import com.torvenix.retro.view.fragment.MsgFragment;

import java.util.Map;

public class ARouter$$Group$$fragment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // None of these routes declare extras, since each map is null. They share priority -1 and
    // extra Integer.MIN_VALUE with the app routes, and their group "fragment" is each key's first
    // segment.
    atlas.put("/fragment/DiamondDetailFragment", RouteMeta.build(RouteType.FRAGMENT, DiamondDetailFragment.class, "/fragment/diamonddetailfragment", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/fragment/homefragment", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/HomeImageFragment", RouteMeta.build(RouteType.FRAGMENT, HomeImageFragment.class, "/fragment/homeimagefragment", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/fragment/minefragment", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/MsgFragment", RouteMeta.build(RouteType.FRAGMENT, MsgFragment.class, "/fragment/msgfragment", "fragment", null, -1, -2147483648));
  }
}
