#!/usr/bin/env python3
"""Writes the theme area's solid-colour PNG placeholders (preview drawables, toolbar and tab icons,
assets/themes and assets/background). One hue per theme set 0..15 so the previews differ; key faces
are dark where the theme's key text is light and light where it is dark (themes 0, 2, 12 and 14)."""
import colorsys, os, struct, sys, zlib

def png(path, rgb, w=8, h=8):
    raw = b"".join(b"\0" + bytes(rgb) * w for _ in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b"")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "wb").write(data)

def col(n, v, s=0.6):
    return [round(c * 255) for c in colorsys.hsv_to_rgb((n % 16) / 16.0, s, v)]

root = sys.argv[1] if len(sys.argv) > 1 else "."
d = os.path.join(root, "src/main/res/drawable")
a = os.path.join(root, "src/main/assets")
for n in range(16):
    light = n in (0, 2, 12, 14)                 # themes whose key text is dark
    face, side, mid, bright, bg = (0.92, 0.8, 0.7, 0.98, 0.7) if light else (0.35, 0.25, 0.5, 0.6, 0.55)
    png(f"{d}/keyboard_bg{n + 1:02d}.png", col(n, bg))
    png(f"{d}/key_unpresed{n}.png", col(n, face))
    png(f"{d}/img_popup_{n}.png", col(n, face, 0.4))
    for name in ("side_key_%d", "img_number_%d"):  # the "123" / "ABC" key
        png(f"{d}/{name % n}.png", col(n, side))
    png(f"{d}/dot_key_{n}.png", col(n, face))
    # side keys apart from the letters and from each other: space in the theme's hue, delete and
    # enter in other hues, and shift's states in one hue, stronger from off (grey) to on to all-on
    for name, hue, v, s in (("splace_key_%d", 0, bright, 1), ("side_key_delete_%d", 8, bright, 0.6),
                            ("side_key_enter_%d", 12, mid, 0.45), ("side_key_shiftoff_%d", 6, side, 0),
                            ("side_key_shifton_%d", 6, mid, 0.25), ("side_key_shiftallon_%d", 6, face, 0.6)):
        png(f"{d}/{name % n}.png", col(n + hue, v, s))
    png(f"{a}/themes/theme{n + 1:02d}.png", col(n, bg), 16, 12)
    png(f"{a}/background/background{n + 1:02d}.png", col(n, face), 16, 12)
    if n < 15:
        for icon in ("menu", "theme", "emoji", "launguage", "voice", "keyboard"):
            png(f"{d}/img_{icon}_kb{n}.png", col(n, 0.95, 0.3) if not light else col(n, 0.3))
for i, name in enumerate(("theme", "laguage", "fancytext", "setting")):
    png(f"{d}/{name}.png", [150, 150, 150])
    png(f"{d}/subimg_{name}.png", col(i * 4, 0.85, 0.8))
png(f"{d}/agreebutton.png", [60, 170, 90])
png(f"{d}/themes_back.png", [90, 90, 90])
