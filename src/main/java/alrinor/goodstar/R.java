package alrinor.goodstar;

public final class R {
}
