/*
 * Factory contract whose createViewHolder returns a ViewHolder of the bound type.
 */
package cn.lansano.duole.circleviewpager;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
