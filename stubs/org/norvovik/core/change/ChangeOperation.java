// Stand-in for the host workbench: one change to the session model.
package org.norvovik.core.change;

public class ChangeOperation {
}
