/*
 * JUnit suite that runs TestDAWGQueries and TestMagicProperties together.
 */
package org.norvovik.spin;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.norvovik.spin.arq.TestDAWGQueries;
import org.norvovik.spin.functions.TestMagicProperties;

@RunWith(Suite.class)
@Suite.SuiteClasses({TestDAWGQueries.class, TestMagicProperties.class
})
public class TestAll {
}
