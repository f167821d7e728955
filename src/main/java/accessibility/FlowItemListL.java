/*
 * Empty final subclass of FlowItemList that only inherits the parent's behavior.
 */
package accessibility;

import flow.FlowItemList;

public final class FlowItemListL extends FlowItemList {
}
