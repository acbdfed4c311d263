package alrinor.goodstar;

/**
 * Empty holder for nested manifest constants.
 */
public final class Manifest {
}
