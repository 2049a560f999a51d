/*
 * A tree node that holds its own weight, a parent link and a child list. getTotalWeight adds the
 * node's weight to each child's total by recursion, e.g. weight 2 with children totalling 3 and 5
 * gives 10. Parent and child links are set separately, so callers keep them consistent.
 */
package com.yy.mobile.ui;

import java.util.List;

public class WeightNode {
    private WeightNode parent;
    private List<WeightNode> children;
    private int weight;
    private int level;

    public WeightNode getParent() {
        return parent;
    }

    public void setParent(WeightNode parent) {
        this.parent = parent;
    }

    public List<WeightNode> getChildren() {
        return children;
    }

    public void setChildren(List<WeightNode> children) {
        this.children = children;
    }

    /**
     *  @return 返回自己和自己所有后代的总权重, 递归调用此方法, 该方法最终会返回自己和自己所有后代的总权重
     */
    public int getTotalWeight(){
        int weightSum = 0;
        // With null or empty children the total is just the node's own weight.
        if(children != null && !children.isEmpty()){
            for(WeightNode node : children){
                weightSum += node.getTotalWeight();
            }
        }
        weightSum += weight;

        return weightSum;
    }

    public void setWeight(int weight){
        this.weight = weight;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The receiver is ignored: child is removed from whatever node its own parent link points to.
     */
    public void removeChild(WeightNode child){
        if(child != null){
            // Detaching the child from its parent's list takes its whole subtree total off the parent's total.
            WeightNode parent = child.getParent();
            if (parent != null && parent.getChildren() != null) parent.getChildren().remove(child);
            child.setParent(null);
        }
    }

    /**
     * Detaches this node from its parent and zeroes its own weight, while its children stay
     * attached and still count in getTotalWeight.
     */
    public void clear(){
        removeChild(this);
        weight = 0;
    }
}
