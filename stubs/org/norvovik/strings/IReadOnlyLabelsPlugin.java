// Stand-in for the host workbench: a labels plugin whose labels are not edited as text.
package org.norvovik.strings;

public interface IReadOnlyLabelsPlugin extends ILabelsPlugin {
}
