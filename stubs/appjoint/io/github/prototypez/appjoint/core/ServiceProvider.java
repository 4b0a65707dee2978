// Stand-in for AppJoint's @ServiceProvider: marks a service implementation, listed in META-INF/services/<interface>.
package io.github.prototypez.appjoint.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ServiceProvider {
}
