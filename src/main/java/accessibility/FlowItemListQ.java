/*
 * Empty final subclass of FlowItemList; all behavior comes from the parent.
 */
package accessibility;

import flow.FlowItemList;

public final class FlowItemListQ extends FlowItemList {
}
