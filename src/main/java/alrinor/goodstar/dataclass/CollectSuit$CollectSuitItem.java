package alrinor.goodstar.dataclass;
