#!/usr/bin/env python3
"""Writes a placeholder for every drawable the app names and that src/main/res/drawable lacks:
R.drawable.X in src/main/java and stubs/, the tab icons FormUtil.getImgName builds
(tab_N_icon_n/_f/_p), and @drawable/X in res/layout and res/values*. Missing art is one plain
solid shape each (colour picked from the name), a state list for buttons and pressed icons,
an animation list where the code starts an AnimationDrawable, and a small PNG where the code
decodes a bitmap. Existing files are never touched, so it can be re-run.

Usage: python3 tools/gen_drawables.py
"""
import os, re, zlib, struct, colorsys, hashlib, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src/main/res')
OUT = os.path.join(RES, 'drawable')
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
TABS = range(5)  # IndexTabActivity shows one tab per TabConfig entry; five tabs at most fit the bar
ANIMATED = {'pull_refresh_loading_anim', 'loading_2', 'loading_3'}  # cast to AnimationDrawable
BITMAPS = {'icon_256x256': 256, 'ic_launcher': 96}  # BitmapFactory.decodeResource / image loaders

NAMED = {'red': '#E53935', 'green': '#43A047', 'blue': '#1E88E5', 'bule': '#1E88E5', 'yellow': '#F9A825',
         'orange': '#FB8C00', 'pink': '#EC407A', 'purple': '#8E24AA', 'grey': '#9E9E9E', 'gray': '#9E9E9E',
         'link': '#2F80ED', 'white': '#FFFFFF', 'while': '#FFFFFF', 'black': '#212121',
         'dark': '#616161', 'wechat': '#07C160', 'female': '#F06292', 'male': '#42A5F5', 'disable': '#BDBDBD',
         'touming': '#66000000', 'transparent': '#66000000', 'fade': '#80000000', 'packet': '#E8543F'}
ON = ('f', 's', 'on', 'selected', 'checked', 'p', 'yiguanzhu3x', 'added')
OFF = ('n', 'un', 'off', 'normal', 'u', 'h', 'b', 'guanzhu3x')


def names_wanted():
    want = set()
    for d in (os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs')):
        for dp, dn, fn in os.walk(d):
            for f in fn:
                if f.endswith('.java'):
                    want.update(re.findall(r'\bR\.drawable\.(\w+)', open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()))
    want.discard('class')
    for i in TABS:
        want.update('tab_%d_icon_%s' % (i, s) for s in 'nfp')
    for f in glob.glob(os.path.join(RES, 'layout*/*.xml')) + glob.glob(os.path.join(RES, 'values*/*.xml')) \
            + glob.glob(os.path.join(RES, 'drawable*/*.xml')) + [os.path.join(ROOT, 'src/main/AndroidManifest.xml')]:
        if os.path.exists(f):
            want.update(re.findall(r'@drawable/(\w+)', open(f, encoding='utf-8', errors='replace').read()))
    for f in glob.glob(os.path.join(RES, 'values*/public.xml')):
        # fixed-number drawables are loaded by res:// URI through Fresco, which decodes a bitmap
        for n in re.findall(r'type="drawable"\s+name="(\w+)"', open(f, encoding='utf-8').read()):
            want.add(n)
            BITMAPS.setdefault(n, 96)
    return want


def have():
    out = set()
    for f in glob.glob(os.path.join(RES, 'drawable*/*')) + glob.glob(os.path.join(RES, 'mipmap*/*')):
        out.add(os.path.basename(f).split('.')[0])
    return out


def hsl(h, s, l):
    r, g, b = colorsys.hls_to_rgb(h, l, s)
    return '#%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def shade(c, f):
    """Lighter (f > 1 toward white) or darker (f < 1) version of #RRGGBB."""
    a = c[1:-6] if len(c) == 9 else ''
    r, g, b = (int(c[-6:][i:i + 2], 16) for i in (0, 2, 4))
    if f >= 1:
        t = f - 1
        r, g, b = (int(x + (255 - x) * t) for x in (r, g, b))
    else:
        r, g, b = (int(x * f) for x in (r, g, b))
    return '#' + a + '%02X%02X%02X' % (r, g, b)


def state_of(name):
    last = name.rsplit('_', 1)[-1]
    if last in ON or name.endswith('_on'):
        return 'on'
    if last in OFF or name.endswith(('_un', '_off')):
        return 'off'
    return None


def family(name):
    parts = name.split('_')
    while len(parts) > 1 and (parts[-1] in ON + OFF or parts[-1].isdigit()):
        parts.pop()
    return '_'.join(parts)


def base_colour(name):
    words = re.split(r'[_\d]+', name)
    for w in words:
        if w in NAMED:
            return NAMED[w]
    m = re.match(r'(thumb|toast_vioce_record_|rank_|tab_)(\d+)', name)
    if m:  # numbered series: hues spread apart
        return hsl((int(m.group(2)) * 0.13) % 1.0, 0.6, 0.5)
    h = int(hashlib.md5(family(name).encode()).hexdigest()[:6], 16) / float(0xFFFFFF)
    return hsl(h, 0.55, 0.5)


def is_background(name):
    return bool(re.match(r'(bg_|btn_round|btn_rectangle|shape_|label_|line_|light_round|unread_count|navi_fade|vipvideo_bg|chat_round)', name)) \
        or name.endswith('_bg')


def size_of(name):
    if name.startswith('dot_'):
        return 8, 8
    if name.startswith('exception_') or name.startswith('default_card'):
        return 96, 96
    if name.startswith('welcome_'):
        return 320, 460
    if name in ('bg_middle_logo', 'welcome_logo', 'meet_match_profle_default'):
        return 96, 96
    return 24, 24


def shape(name, colour, stroke=None, indent=''):
    oval = re.search(r'(^|_)(dot|circle|oval|unread_count|head|avatar|user|rank)', name) and not name.startswith('btn_rectangle')
    out = [indent + '<shape %sandroid:shape="%s">' % ('%s ' % NS if not indent else '', 'oval' if oval else 'rectangle')]
    out.append(indent + '  <solid android:color="%s" />' % colour)
    if stroke:
        out.append(indent + '  <stroke android:width="1dp" android:color="%s" />' % stroke)
    if not oval and ('round' in name or name.startswith(('label_', 'btn_circle'))):
        out.append(indent + '  <corners android:radius="100dp" />')
    if not is_background(name):
        w, h = size_of(name)
        out.append(indent + '  <size android:width="%ddp" android:height="%ddp" />' % (w, h))
    out.append(indent + '</shape>')
    return '\n'.join(out)


def fill_of(name):
    """(fill, stroke) colours for the plain state of this drawable."""
    c = base_colour(name)
    st = state_of(name)
    if 'border' in name or 'frame' in name:
        return '#FFFFFF', c if st != 'off' else shade(c, 1.5)
    if 'label' in name:  # coloured text sits on it
        return shade(c, 1.85), c
    if name.startswith(('btn_round', 'btn_rectangle')):  # button: _n is its normal face, _f/_s its active one
        return (shade(c, 0.8) if st == 'on' else c), None
    if st == 'off':  # lighter, or greyer for white icons
        return (shade(c, 0.75) if c == '#FFFFFF' else shade(c, 1.6)), None
    return c, None


def xml_for(name):
    fill, stroke = fill_of(name)
    if name in ANIMATED:
        frames = ''.join('  <item android:duration="120">\n%s\n  </item>\n' % shape(name, hsl(i / 4.0, 0.6, 0.55), None, '    ')
                         for i in range(4))
        return '<animation-list %s android:oneshot="false">\n%s</animation-list>\n' % (NS, frames)
    if name.startswith('btn_round') or name.startswith('btn_rectangle') or re.match(r'tab_\d+_icon_p$', name):
        return ('<selector %s>\n  <item android:state_pressed="true">\n%s\n  </item>\n  <item>\n%s\n  </item>\n</selector>\n'
                % (NS, shape(name, shade(fill, 0.75) if fill != '#FFFFFF' else '#E0E0E0', stroke, '    '), shape(name, fill, stroke, '    ')))
    return shape(name, fill, stroke) + '\n'


def png(path, size, colour):
    r, g, b = (int(colour[i:i + 2], 16) for i in (1, 3, 5))
    raw = b''.join(b'\x00' + bytes((r, g, b)) * size for _ in range(size))

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    with open(path, 'xb') as f:
        f.write(data)


def main():
    os.makedirs(OUT, exist_ok=True)
    made = []
    for name in sorted(names_wanted() - have()):
        if name in BITMAPS:
            png(os.path.join(OUT, name + '.png'), BITMAPS[name], base_colour(name))
        else:
            with open(os.path.join(OUT, name + '.xml'), 'x', encoding='utf-8') as f:
                f.write('<?xml version="1.0" encoding="utf-8"?>\n' + xml_for(name))
        made.append(name)
    print('drawables written: %d' % len(made))
    if made:
        print('  ' + ' '.join(made))


if __name__ == '__main__':
    main()
