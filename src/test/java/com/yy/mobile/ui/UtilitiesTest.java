/*
 * Checks WeightNode subtree totals and child removal, and the ProvinceNames lookup, after the
 * plug-in has started; node builds test trees by linking each child both ways.
 */
package com.yy.mobile.ui;

import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.ui.utils.ProvinceNames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The plug-in's utilities give the right results once it has started. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private static WeightNode node(WeightNode parent, int weight) {
        WeightNode n = new WeightNode();
        n.setWeight(weight);
        n.setChildren(new ArrayList<WeightNode>());
        // A child gets a parent pointer and a place in the parent's list; a root has neither.
        if (parent != null) {
            n.setParent(parent);
            parent.getChildren().add(n);
        }
        return n;
    }

    @Test
    public void weightTreeAndProvinceNames() {
        PluginHost.start();
        WeightNode root = node(null, 1);
        WeightNode a = node(root, 2);
        node(a, 3);
        WeightNode b = node(root, 4);
        // The total covers the whole subtree: 1 + 2 + 3 + 4 = 10.
        assertEquals(10, root.getTotalWeight());

        root.removeChild(a);
        // Removing a drops both a's 2 and its child's 3, leaving 1 + 4 = 5, and a is detached from
        // root.
        assertEquals(5, root.getTotalWeight());
        assertNull(a.getParent());
        b.clear();
        // b.clear() also takes b out of root, leaving only root's own weight of 1 and no children.
        assertEquals(1, root.getTotalWeight());
        assertEquals(Arrays.asList(), root.getChildren());

        assertEquals("广东", ProvinceNames.getProvinceName("440000"));
        // A code that is not listed gives the empty string, not null.
        assertEquals("", ProvinceNames.getProvinceName("440100"));
    }
}
