/*
 * Gives implementers a mutable list of parent component names to hold.
 */
package studio.inprogress.componentstorage.componentstorage.core

interface IParentReleasable {

    val parentComponentNames: MutableList<String>
}
