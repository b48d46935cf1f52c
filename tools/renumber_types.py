"""Renumbers the resource types of the app's package in an aapt-built apk so they match app/ui/R.java.

Debian's aapt puts an empty 'attr' type first (0x7f01), so drawables come out as 0x7f02. This moves
attr to the last type id and every other type one lower, in resources.arsc (type names, typeSpec
and type chunks, references to the package's own resources) and in the binary AndroidManifest.xml.
Chunk sizes do not change. Usage: renumber_types.py APK
"""
import struct
import sys
import zipfile


def u16(b, o):
    return struct.unpack_from('<H', b, o)[0]


def u32(b, o):
    return struct.unpack_from('<I', b, o)[0]


class Renumber:
    def __init__(self, package_id, type_count):
        self.package_id = package_id
        self.type_count = type_count

    def type_id(self, t):
        return self.type_count if t == 1 else t - 1

    def ref(self, value):
        if value >> 24 != self.package_id:
            return value
        return (value & 0xff00ffff) | (self.type_id((value >> 16) & 0xff) << 16)

    def value(self, b, o):
        """A Res_value at o: a reference (dataType 1) to the package is renumbered."""
        if b[o + 3] == 1:
            struct.pack_into('<I', b, o + 4, self.ref(u32(b, o + 4)))


def renumber_arsc(b):
    o = u16(b, 2)
    while o < len(b):
        if u16(b, o) == 0x0200:
            return renumber_package(b, o)
        o += u32(b, o + 4)
    raise SystemExit('no package chunk')


def renumber_package(b, p):
    package_id = u32(b, p + 8)
    pool = p + u32(b, p + 268)
    count = u32(b, pool + 8)
    offsets = pool + u16(b, pool + 2)
    names = [u32(b, offsets + 4 * i) for i in range(count)]
    for i, v in enumerate(names[1:] + names[:1]):
        struct.pack_into('<I', b, offsets + 4 * i, v)
    r = Renumber(package_id, count)
    end = p + u32(b, p + 4)
    o = p + u16(b, p + 2)
    while o < end:
        kind, size = u16(b, o), u32(b, o + 4)
        if kind in (0x0201, 0x0202):
            b[o + 8] = r.type_id(b[o + 8])
        if kind == 0x0201:
            renumber_entries(b, o, r)
        o += size
    return r


def renumber_entries(b, chunk, r):
    entry_count, entries_start = u32(b, chunk + 12), u32(b, chunk + 16)
    index = chunk + u16(b, chunk + 2)
    for i in range(entry_count):
        off = u32(b, index + 4 * i)
        if off == 0xffffffff:
            continue
        e = chunk + entries_start + off
        size, flags = u16(b, e), u16(b, e + 2)
        if flags & 1:
            struct.pack_into('<I', b, e + 8, r.ref(u32(b, e + 8)))
            for m in range(u32(b, e + 12)):
                r.value(b, e + size + 12 * m + 4)
        else:
            r.value(b, e + size)


def renumber_manifest(b, r):
    o = u16(b, 2)
    while o < len(b):
        if u16(b, o) == 0x0102:
            ext = o + u16(b, o + 2)
            start, size, count = u16(b, ext + 8), u16(b, ext + 10), u16(b, ext + 12)
            for i in range(count):
                r.value(b, ext + start + size * i + 12)
        o += u32(b, o + 4)


def main(apk):
    with zipfile.ZipFile(apk) as z:
        entries = [(info, z.read(info.filename)) for info in z.infolist()]
    files = {info.filename: bytearray(data) for info, data in entries}
    r = renumber_arsc(files['resources.arsc'])
    renumber_manifest(files['AndroidManifest.xml'], r)
    with zipfile.ZipFile(apk, 'w') as z:
        for info, _ in entries:
            z.writestr(info, bytes(files[info.filename]), compress_type=info.compress_type)


if __name__ == '__main__':
    main(sys.argv[1])
