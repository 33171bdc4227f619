#!/usr/bin/env python3
"""Writes src/main/res/layout/X.xml for every R.layout.X named in src/main/java (and stubs/) that has
no file yet. Each layout holds the views that the inflating classes look up: their ButterKnife
_ViewBinding (and @BindView/@OnClick), findViewById / holder.getView casts in their bodies and
$$Proxy files, typed as they are cast. Existing layouts are never touched, so it can be re-run.

Usage: python3 tools/gen_layouts.py [--dry-run]   (from anywhere; paths are relative to this file)
"""
import os, re, sys, zipfile, struct, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC_DIRS = [os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs')]
LAYOUT_DIR = os.path.join(ROOT, 'src/main/res/layout')
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
ANIM_DRAWABLE = 'pull_refresh_loading_anim'
BARE_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')

# ---------------------------------------------------------------- sources
def strip(text):
    """Blanks comments, string and char literals (keeping offsets)."""
    out = list(text)
    i, n = 0, len(text)
    while i < n:
        c = text[i]
        if text.startswith('//', i):
            j = text.find('\n', i)
            j = n if j < 0 else j
            out[i:j] = ' ' * (j - i); i = j
        elif text.startswith('/*', i):
            j = text.find('*/', i + 2)
            j = n if j < 0 else j + 2
            out[i:j] = [ch if ch == '\n' else ' ' for ch in text[i:j]]; i = j
        elif c in '"\'':
            j = i + 1
            while j < n and text[j] != c:
                j += 2 if text[j] == '\\' else 1
            out[i + 1:j] = ' ' * (j - i - 1); i = j + 1
        else:
            i += 1
    return ''.join(out)


def match_brace(t, i, open_='{', close='}'):
    d = 0
    for j in range(i, len(t)):
        if t[j] == open_:
            d += 1
        elif t[j] == close:
            d -= 1
            if d == 0:
                return j
    return len(t) - 1


class Src:
    def __init__(self, path):
        self.path = path
        self.raw = open(path, encoding='utf-8', errors='replace').read()
        self.t = strip(self.raw)
        m = re.search(r'^\s*package\s+([\w.]+)\s*;', self.t, re.M)
        self.pkg = m.group(1) if m else ''
        self.stem = os.path.basename(path)[:-5]
        self.imports = {}
        self.wild = []
        for m in re.finditer(r'^\s*import\s+(static\s+)?([\w.]+)(\.\*)?\s*;', self.t, re.M):
            if m.group(1):
                continue
            if m.group(3):
                self.wild.append(m.group(2))
            else:
                self.imports[m.group(2).rsplit('.', 1)[-1]] = m.group(2)
        self.classes = []  # (name, fqn, start, end, kind, abstract, extends)
        for m in re.finditer(r'\b((?:abstract\s+|static\s+|final\s+|public\s+|private\s+|protected\s+)*)(class|interface|enum)\s+(\w+)(?![\w$])([^{;]*)\{', self.t):
            if self.t[max(0, m.start() - 1)] == '.':
                continue
            st = m.end() - 1
            en = match_brace(self.t, st)
            ext = re.search(r'\bextends\s+([\w.]+)', m.group(4))
            self.classes.append([m.group(3), None, st, en, m.group(2), 'abstract' in m.group(1), ext.group(1) if ext else None])
        for c in self.classes:
            outers = [o for o in self.classes if o is not c and o[2] < c[2] and o[3] > c[3]]
            outers.sort(key=lambda o: o[2])
            c[1] = (self.pkg + '.' if self.pkg else '') + '$'.join([o[0] for o in outers] + [c[0]])

    def class_at(self, p):
        best = None
        for c in self.classes:
            if c[2] <= p <= c[3] and (best is None or c[2] > best[2]):
                best = c
        return best


SOURCES = []
for d in SRC_DIRS:
    for dp, dn, fn in os.walk(d):
        for f in fn:
            if f.endswith('.java'):
                SOURCES.append(Src(os.path.join(dp, f)))
CLASSES = {}  # fqn -> (src, entry)
for s in SOURCES:
    for c in s.classes:
        CLASSES.setdefault(c[1], (s, c))
BINDINGS = {}  # target fqn -> src
PROXIES = {}
for s in SOURCES:
    if s.stem.endswith('_ViewBinding'):
        BINDINGS[s.pkg + '.' + s.stem[:-len('_ViewBinding')]] = s
    elif s.stem.endswith('$$Proxy'):
        PROXIES[s.pkg + '.' + s.stem[:-len('$$Proxy')]] = s

# ---------------------------------------------------------------- class files on the classpath
JARS = []
cpfile = '/work/cp.txt'
if os.path.exists(cpfile):
    JARS = [p for p in open(cpfile).read().strip().split(':') if p]
JARS += glob.glob(os.path.join(ROOT, 'target/aar-classes'))
_zips = {}
_cls_cache = {}


def class_info(fqn):
    """(abstract_or_interface, super_fqn) read from a class file on the classpath, or None."""
    if fqn in _cls_cache:
        return _cls_cache[fqn]
    name = fqn.replace('.', '/') + '.class'
    data = None
    for j in JARS:
        if os.path.isdir(j):
            p = os.path.join(j, name)
            if os.path.exists(p):
                data = open(p, 'rb').read(); break
        elif os.path.exists(j):
            z = _zips.get(j)
            if z is None:
                try:
                    z = _zips[j] = zipfile.ZipFile(j)
                except Exception:
                    z = _zips[j] = False
            if z:
                try:
                    data = z.read(name); break
                except KeyError:
                    pass
    res = None
    if data:
        try:
            res = _parse_class(data)
        except Exception:
            res = None
    _cls_cache[fqn] = res
    return res


def _parse_class(b):
    n = struct.unpack('>H', b[8:10])[0]
    i, k = 10, 1
    utf, cls = {}, {}
    while k < n:
        tag = b[i]
        if tag == 1:
            ln = struct.unpack('>H', b[i + 1:i + 3])[0]
            utf[k] = b[i + 3:i + 3 + ln].decode('utf-8', 'replace'); i += 3 + ln
        elif tag == 7:
            cls[k] = struct.unpack('>H', b[i + 1:i + 3])[0]; i += 3
        elif tag in (8, 16, 19, 20):
            i += 3
        elif tag == 15:
            i += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            i += 5
        elif tag in (5, 6):
            i += 9; k += 1
        else:
            raise ValueError(tag)
        k += 1
    acc, this, sup = struct.unpack('>HHH', b[i:i + 6])
    s = utf[cls[sup]].replace('/', '.') if sup else None
    return (bool(acc & 0x0600), s)


def exists_on_cp(fqn):
    return class_info(fqn) is not None

# ---------------------------------------------------------------- types
def resolve(name, src):
    """Simple or dotted type name as written in src -> fully-qualified (Outer$Inner for nested)."""
    name = re.sub(r'<.*', '', name).strip()
    if not name:
        return None
    first, _, rest = name.partition('.')
    if first in src.imports:
        base = src.imports[first]
    elif name in ('View', 'ViewGroup', 'SurfaceView', 'TextureView', 'ViewStub'):
        return 'android.view.' + name
    else:
        base = None
        for c in src.classes:  # nested class of this file
            if c[0] == first:
                base = c[1]; break
        if base is None and (src.pkg + '.' + first) in CLASSES:
            base = src.pkg + '.' + first
        if base is None:
            for w in src.wild + ['android.widget', 'android.view', 'android.webkit']:
                if (w + '.' + first) in CLASSES or exists_on_cp(w + '.' + first):
                    base = w + '.' + first; break
        if base is None:
            if first[:1].islower() and '.' in name:
                return name  # already qualified
            base = src.pkg + '.' + first  # same package (class may be written later)
    if rest:
        for part in rest.split('.'):
            if (base + '$' + part) in CLASSES or exists_on_cp(base + '$' + part):
                base = base + '$' + part
            else:
                base = base + '.' + part
    return base


def super_of(fqn):
    if fqn in CLASSES:
        s, c = CLASSES[fqn]
        if c[6]:
            return resolve(c[6], s)
        return None
    ci = class_info(fqn)
    return ci[1] if ci else None


def ancestors(fqn):
    out, seen = [], set()
    while fqn and fqn not in seen:
        seen.add(fqn); out.append(fqn)
        fqn = super_of(fqn)
    return out


def is_sub(a, b):
    return b in ancestors(a)


def known(fqn):
    return fqn in CLASSES or exists_on_cp(fqn)


def is_abstract(fqn):
    if fqn in CLASSES:
        c = CLASSES[fqn][1]
        return c[5] or c[4] != 'class'
    ci = class_info(fqn)
    return bool(ci and ci[0])


CONCRETE = {'android.view.ViewGroup': 'android.widget.LinearLayout', 'android.widget.AbsListView': 'android.widget.ListView',
            'android.widget.AdapterView': 'android.widget.ListView', 'android.widget.CompoundButton': 'android.widget.CheckBox',
            'android.widget.AbsSeekBar': 'android.widget.SeekBar', 'android.widget.AbsSpinner': 'android.widget.Spinner'}


def concrete(fqn):
    if fqn in CONCRETE:
        return CONCRETE[fqn]
    if not known(fqn) or not is_abstract(fqn):
        return fqn
    for s in SOURCES:  # a concrete subclass written in the sources
        for c in s.classes:
            if c[4] == 'class' and not c[5] and c[6] and '$' not in c[1] and resolve(c[6], s) == fqn:
                return c[1]
    sup = super_of(fqn)
    return concrete(sup) if sup and sup != 'java.lang.Object' else 'android.view.View'


def is_group(fqn):
    return 'android.view.ViewGroup' in ancestors(fqn) or (not known(fqn) and re.search(r'(Layout|Box|Group)$', fqn))


NO_CHILDREN = ('android.widget.AdapterView', 'android.support.v7.widget.RecyclerView', 'android.webkit.WebView')

# ---------------------------------------------------------------- id records
ID = r'(?:[\w.]*\bR)\.id\.(\w+)'


def binding_records(fqn):
    s = BINDINGS.get(fqn)
    out = []
    if not s:
        return out
    t = s.t
    typed = {}
    for m in re.finditer(r'Utils\.(?:<\w+>)?(findRequiredViewAsType|findOptionalViewAsType|castView)\(\s*\w+\s*,\s*' + ID + r'\s*,\s*[^,]*,\s*([\w.]+)\.class', t):
        typed[m.group(2)] = resolve(m.group(3), s)
    for m in re.finditer(r'Utils\.(?:<\w+>)?(findRequiredView|findOptionalView)\(\s*\w+\s*,\s*' + ID, t):
        typed.setdefault(m.group(2), 'android.view.View')
    for k, v in typed.items():
        out.append((k, v, None, 3))
    return out


def field_types(src, span):
    """field/var name -> declared type written in span."""
    d = {}
    for m in re.finditer(r'\b([A-Z][\w.]*(?:<[\w<>,.? ]*>)?)\s+(\w+)\s*[;=,)]', src.t[span[0]:span[1]]):
        d.setdefault(m.group(2), m.group(1))
    return d


def call_records(src, lo, hi, fields):
    """(pos, id, type, receiver, strength, assigned_name) for view look-ups in src.t[lo:hi]."""
    t = src.t
    out = []
    for m in re.finditer(r'(\.\s*)?\b(findViewById|getView|setText|setImageResource|loadView|setVisible|setBackgroundRes|findRequiredView|findRequiredViewAsType|add|replace)\s*\(\s*(?:\w+\s*,\s*)?' + ID, t[lo:hi]):
        p = lo + m.start()
        meth = m.group(2)
        rid = m.group(3)
        recv = None
        if m.group(1):
            pre = t[max(0, p - 200):p]
            rm = re.search(r'(\w+)\s*(\(\s*\))?\s*$', pre)
            if rm:
                recv = rm.group(1) + ('()' if rm.group(2) else '')
            elif pre.rstrip().endswith(')'):
                recv = '(expr)'
        start = p - (len(recv) if recv and recv != '(expr)' else 0)
        before = t[max(0, start - 200):start]
        typ, strength = None, 1
        cm = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*\(?\s*$', before)
        if cm:
            typ, strength = cm.group(1), 2
        name = None
        am = re.search(r'(?:\b([A-Z][\w.]*(?:<[^;=]*>)?)\s+)?(?:this\.)?(\w+)\s*=\s*(?:\(\s*[A-Z][\w.]*\s*\)\s*)?\(?\s*$', before)
        if am:
            name = am.group(2)
            if typ is None:
                decl = am.group(1) or fields.get(name)
                if decl and meth in ('findViewById', 'getView'):
                    typ, strength = re.sub(r'<.*', '', decl), 2
        if meth == 'findRequiredViewAsType':
            tm = re.match(r'[^;]*?,\s*([\w.]+)\.class', t[p:p + 300])
            if tm:
                typ, strength = tm.group(1), 3
        if typ is None:
            typ = {'add': 'FrameLayout', 'replace': 'FrameLayout', 'setText': 'TextView', 'setImageResource': 'ImageView', 'loadView': 'net.duohuo.core.fresco.FrescoImageView'}.get(meth, 'View')
            strength = 1 if meth in ('setText', 'setImageResource', 'loadView', 'add', 'replace') else 0
        out.append((p, rid, resolve(typ, src) if '.' not in typ or typ[0].isupper() else typ, recv, strength, name))
    return out


def annotation_records(src, lo, hi):
    out = []
    for m in re.finditer(r'@BindView\(\s*' + ID + r'\s*\)\s*(?:@\w+\s*)*(?:(?:public|protected|private|static|final)\s+)*([\w.]+)', src.t[lo:hi]):
        out.append((m.group(1), resolve(m.group(2), src), None, 3))
    for m in re.finditer(r'@(?:OnClick|OnLongClick|OnTextChanged|OnFocusChange)\s*\(([^)]*)\)', src.t[lo:hi]):
        for i in re.findall(ID, m.group(1)):
            out.append((i, 'android.widget.TextView' if 'OnText' in m.group(0) else 'android.view.View', None, 1 if 'OnText' in m.group(0) else 0))
    return out


def subtract(lo, hi, holes):
    segs, cur = [], lo
    for a, b in sorted(holes):
        if b < cur or a > hi:
            continue
        if a > cur:
            segs.append((cur, a))
        cur = max(cur, b)
    if cur < hi:
        segs.append((cur, hi))
    return segs

# ---------------------------------------------------------------- layout occurrences
def statement(t, p):
    a = p
    d = 0
    while a > 0:
        c = t[a - 1]
        if c == ')':
            d += 1
        elif c == '(':
            if d == 0:
                pass
            else:
                d -= 1
        elif c in ';{}' and d <= 0:
            break
        a -= 1
    b, d = p, 0
    while b < len(t):
        c = t[b]
        if c == '(':
            d += 1
        elif c == ')':
            d -= 1
        elif c in ';{}' and d <= 0:
            break
        b += 1
    return a, b


def enclosing_block(t, p):
    d = 0
    for a in range(p, -1, -1):
        if t[a] == '}':
            d += 1
        elif t[a] == '{':
            if d == 0:
                return a, match_brace(t, a)
            d -= 1
    return 0, len(t)


def anon_body(t, p):
    """If p sits in the arguments of `new X(...) {`, the span of that anonymous body."""
    d = 0
    for j in range(p, len(t)):
        if t[j] == '(':
            d += 1
        elif t[j] == ')':
            if d == 0:
                k = j + 1
                while k < len(t) and t[k].isspace():
                    k += 1
                if k < len(t) and t[k] == '{':
                    # find opening paren and check `new`
                    o, dd = j - 1, 0
                    while o > 0:
                        if t[o] == ')':
                            dd += 1
                        elif t[o] == '(':
                            if dd == 0:
                                break
                            dd -= 1
                        o -= 1
                    if re.search(r'\bnew\s+[\w.]+\s*(<[^;(]*>)?\s*$', t[max(0, o - 200):o]):
                        return k, match_brace(t, k)
                return None
            d -= 1
        elif t[j] in ';{}':
            return None
    return None


def app_class(name, src):
    f = resolve(name, src)
    return f if f and (f in BINDINGS or (f in CLASSES and not f.startswith('java.'))) else None


class Occ:
    def __init__(self, src, p, layout):
        self.src, self.p, self.layout = src, p, layout
        self.owners = []      # class fqns
        self.anon = None      # (lo, hi)
        self.var = None
        self.block = None
        self.root = None
        self.full = False
        self.wrap = None
        self.params = []
        t = src.t
        a, b = statement(t, p)
        st = t[a:b]
        self.full = bool(re.search(r'setContentView', st) or re.search(r'onCreateView|getLayoutId|LayoutId\s*\(', t[max(0, a - 300):b]))
        wm = re.search(r'setWrapLayout\(\s*[\w.]*R\.layout\.\w+\s*,\s*' + ID, st)
        if wm:
            self.wrap = wm.group(1)
            return
        ab = anon_body(t, p)
        if ab:
            self.anon = ab
            return
        rc = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w(][\w.()\s]*?\binflate\s*\(', st)
        if rc and rc.group(1) not in ('View',) and not rc.group(1).endswith('.this'):
            self.root = resolve(rc.group(1), src)
        nm = [m for m in re.finditer(r'\bnew\s+([\w.]+)\s*\(', st) if m.start() + a < p]
        for m in reversed(nm):
            h = app_class(m.group(1), src)
            if h:
                self.owners.append(h)
                return
        vm = re.match(r'\s*(?:(?:case\s+[^:;]+|default)\s*:\s*)*(?:else\s+)?(?:final\s+)?(?:([A-Z][\w.<>]*)\s+)?(?:this\.)?(\w+)\s*=', st)
        cls = src.class_at(p)
        if vm and not self.full:
            v = vm.group(2)
            self.var = v
            self.block = enclosing_block(t, a)
            body = t[a:self.block[1]]
            for m in re.finditer(r'\bnew\s+([\w.]+)\s*\(([^;]*?)\b' + v + r'\b', body):
                h = app_class(m.group(1), src)
                if h:
                    self.owners.append(h)
            for m in re.finditer(r'ButterKnife\.bind\(\s*(\w+)\s*,\s*' + v + r'\b', body):
                if m.group(1) == 'this':
                    self.owners.append(cls[1] if cls else None)
                else:
                    ft = field_types(src, (0, len(t))).get(m.group(1))
                    h = app_class(ft, src) if ft else None
                    if h:
                        self.owners.append(h)
            if re.search(r'(super|setContentView|setView|setRootView|setCustomView)\s*\([^;]*\b' + v + r'\b|return\s+' + v + r'\s*;', body):
                if cls:
                    self.owners.append(cls[1])
            if vm.group(1) is None and cls and not re.search(r'\b' + v + r'\s*=', t[self.block[0]:a]):
                # a field of the class: the class's own view
                ft = field_types(src, (cls[2], cls[3]))
                if v in ft and not re.search(r'\b[A-Z][\w.<>]*\s+' + v + r'\s*=', t[self.block[0]:a + 1]):
                    self.owners.append(cls[1])
            self.owners = [o for o in self.owners if o]
            rc = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*' + v + r'\s*[;,)]', body)
            if self.root is None and rc:
                self.root = resolve(rc.group(1), src)
            # the view handed to a method of this file: that method's look-ups on its parameter
            self.params = []
            for m in re.finditer(r'\b(\w+)\s*\(\s*' + v + r'\s*\)', body):
                dm = re.search(r'\b\w+\s+' + m.group(1) + r'\s*\(\s*(?:final\s+)?[\w.]+\s+(\w+)\s*\)\s*(?:throws[^{]*)?\{', t)
                if dm:
                    self.params.append((dm.group(1), dm.end() - 1, match_brace(t, dm.end() - 1)))
            if re.search(r'return\s+' + v + r'\s*;', body) or 'onCreateView' in t[max(0, self.block[0] - 300):self.block[0]]:
                self.full = True
            if self.root is None and vm.group(1) and vm.group(1) not in ('View',):
                r = resolve(vm.group(1), src)
                if r and 'android.view.ViewGroup' in ancestors(r) or (r and r != 'android.view.View' and r.startswith('android.widget')):
                    self.root = r
            return
        if cls:
            self.owners.append(cls[1])

# ---------------------------------------------------------------- per-file analysis
_file_cache = {}


def file_info(src):
    """Anonymous adapter spans, layout-linked var assignments and name->id map for a file."""
    if src.path in _file_cache:
        return _file_cache[src.path]
    t = src.t
    occs = [Occ(src, m.start(), m.group(1)) for m in re.finditer(r'\bR\.layout\.(\w+)', t)]
    links = []  # (pos, var, layout)
    for m in re.finditer(r'\b(\w+)\s*=\s*[^;=]*?\bR\.layout\.(\w+)', t):
        links.append((m.start(), m.group(1), m.group(2)))
    for m in re.finditer(r'\b(\w+)\s*\.\s*setContentView\s*\(\s*[\w.]*R\.layout\.(\w+)', t):
        links.append((m.start(), m.group(1), m.group(2)))
    assigns = [(m.start(), m.group(1)) for m in re.finditer(r'\b(\w+)\s*=[^=]', t)]
    fields = field_types(src, (0, len(t)))
    calls = call_records(src, 0, len(t), fields)
    names = {}
    for c in calls:
        if c[5]:
            names.setdefault(c[5], c[1])
    for m in re.finditer(r'@BindView\(\s*' + ID + r'\s*\)\s*(?:@\w+\s*)*(?:(?:public|protected|private|static|final)\s+)*[\w.<>]+\s+(\w+)', t):
        names.setdefault(m.group(2), m.group(1))
    b = BINDINGS.get((src.pkg + '.' + src.stem))
    for fq, bs in BINDINGS.items():
        if fq == src.pkg + '.' + src.stem or fq.startswith(src.pkg + '.' + src.stem + '$'):
            for m in re.finditer(r'target\.(\w+)\s*=\s*Utils\.\w+\(\s*\w+\s*,\s*' + ID, bs.t):
                names.setdefault(m.group(1), m.group(2))
    anim = set()
    for m in re.finditer(r'\(\s*AnimationDrawable\s*\)\s*\(?\s*(?:\w+\s*\.\s*)*?(\w+)\s*\.\s*getDrawable\s*\(', t):
        if m.group(1) in names:
            anim.add(names[m.group(1)])
    childat = []  # views read by position: (T) box.getChildAt(k)
    for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*\(?\s*(\w+)\s*\.\s*getChildAt\s*\(\s*([^()]*?)\s*\)', t):
        arg, n = m.group(3), 1
        if arg.isdigit():
            n = int(arg) + 1
        else:
            lm = re.findall(r'\b' + re.escape(arg) + r'\s*<\s*(\d+)', t[max(0, m.start() - 600):m.start()])
            if lm:
                n = int(lm[-1])
        childat.append((m.start(), m.group(2), resolve(m.group(1), src), min(n, 12)))
    info = dict(childat=childat, anim=anim, occs=occs, links=links, assigns=assigns, calls=calls, names=names)
    _file_cache[src.path] = info
    return info


def linked_layout(info, recv, pos):
    """Layout that the receiver variable was last set from before pos, or None."""
    best = None
    for (p, v, L) in info['links']:
        if v == recv and p < pos and (best is None or p > best[0]):
            best = (p, L)
    if best is None:
        return None
    for (p, v) in info['assigns']:
        if v == recv and best[0] < p < pos:
            return None if not any(lp == p for lp, lv, _ in info['links']) else best[1]
    return best[1]


SELF = {None, 'this', 'getView()', 'view', 'rootView', 'mRootView', 'itemView', 'convertView', 'getRootView()', 'root', 'v', 'contentView', 'mView', 'layout', 'source', 'parent'}


def records_in(src, segs, layout, info, nest=True):
    out = []
    for (p, rid, typ, recv, strength, name) in info['calls']:
        if not any(a <= p < b for a, b in segs):
            continue
        L = linked_layout(info, recv, p) if recv else None
        if L and L != layout:
            continue
        parent = None
        if nest and recv and recv not in SELF and recv in info['names'] and info['names'][recv] != rid:
            parent = info['names'][recv]
        out.append((rid, typ, parent, strength))
    return out


def owner_records(fqn, layout, seen=None):
    """Records of a class: binding, annotations, proxy, look-ups in its body; plus its superclasses."""
    seen = seen or set()
    if fqn in seen:
        return []
    seen.add(fqn)
    out = list(binding_records(fqn))
    if fqn in PROXIES:
        ps = PROXIES[fqn]
        out += records_in(ps, [(0, len(ps.t))], layout, file_info(ps))
    if fqn in CLASSES:
        s, c = CLASSES[fqn]
        info = file_info(s)
        holes = []
        for c2 in s.classes:
            if c2 is not c and c[2] < c2[2] and c2[3] < c[3]:
                if owned(c2[1]):
                    holes.append((c2[2], c2[3]))
                else:
                    out += binding_records(c2[1])
        for o in info['occs']:
            if o.anon and c[2] < o.anon[0] < c[3]:
                holes.append(o.anon)
        segs = subtract(c[2], c[3], holes)
        out += annotation_records(s, c[2], c[3])
        out += records_in(s, segs, layout, info)
        sup = super_of(fqn)
        if sup and sup.startswith('net.duohuo.magappx') and sup in CLASSES:
            out += [r for r in owner_records(sup, layout, seen)]
    return out


_owned = None


def owned(fqn):
    global _owned
    if _owned is None:
        _owned = set()
        for s in SOURCES:
            for o in file_info(s)['occs']:
                _owned.update(o.owners)
    return fqn in _owned

# ---------------------------------------------------------------- layout params constraints
def parent_needs(src, names):
    need = {}
    for m in re.finditer(r'\(\s*([\w.]+)\.LayoutParams\s*\)\s*\(?\s*(\w+)\s*\.\s*getLayoutParams', src.t):
        k = m.group(1).rsplit('.', 1)[-1]
        if m.group(2) in names and k in ('RelativeLayout', 'FrameLayout', 'CoordinatorLayout', 'AbsoluteLayout'):
            need[names[m.group(2)]] = resolve(m.group(1), src)
    return need

# ---------------------------------------------------------------- xml
def tag_of(fqn):
    for p in BARE_PKGS:
        if fqn.startswith(p) and '.' not in fqn[len(p):] and '$' not in fqn:
            return fqn[len(p):], None
    if '$' in fqn:
        return 'view', fqn
    return fqn, None


def scrolls(fqn):
    a = ancestors(fqn)
    return any(x in a for x in ('android.widget.AdapterView', 'android.support.v7.widget.RecyclerView', 'android.support.v4.view.ViewPager', 'android.webkit.WebView', 'com.tencent.smtt.sdk.WebView')) or fqn.endswith(('RecyclerView', 'ListView', 'ViewPager', 'WebView'))


def element(fqn, attrs, children, ind, parent_linear):
    tag, cls = tag_of(fqn)
    pad = '  ' * ind
    a = []
    if ind == 0:
        a.append('xmlns:android="%s"' % ANDROID_NS)
    if cls:
        a.append('class="%s"' % cls)
    a += attrs
    wrapper = not attrs and len(children) == 1
    if parent_linear and (scrolls(fqn) or wrapper and scrolls(children[0][0])):
        a += ['android:layout_width="match_parent"', 'android:layout_height="0dp"', 'android:layout_weight="1"']
    elif ind > 0:
        # a bare View measures to all the room it is offered: give it the height of a line
        bare = fqn == 'android.view.View' and not children
        a += ['android:layout_width="match_parent"', 'android:layout_height="%s"' % ('1dp' if bare else 'wrap_content')]
    if fqn == 'android.widget.LinearLayout':
        a.append('android:orientation="vertical"')
    head = pad + '<' + tag + ' ' + ' '.join(a)
    if not children:
        return head + ' />\n'
    lin = fqn == 'android.widget.LinearLayout'
    body = ''.join(element(cf, ca, cc, ind + 1, lin) for cf, ca, cc in children)
    return head + '>\n' + body + pad + '</' + tag + '>\n'


def stub_records(srcs, rid):
    """Look-ups on the view that a ViewStub with this id inflates (var = ...stub....inflate())."""
    out = []
    for src in srcs:
        info = file_info(src)
        t = src.t
        for m in re.finditer(r'\b(\w+)\s*=\s*([^;=]*?)\.\s*inflate\s*\(\s*\)', t):
            e = m.group(2)
            nm = re.search(r'(\w+)\s*$', e)
            if not (re.search(r'R\.id\.' + rid + r'\b', e) or (nm and info['names'].get(nm.group(1)) == rid)):
                continue
            blk = enclosing_block(t, m.start())
            for (p, i, typ, recv, strength, name) in info['calls']:
                if m.start() < p < blk[1] and recv == m.group(1):
                    out.append((i, typ, None, strength))
    return out


def build(layout, recs, root, full, needs, stubs=None, positional=None):
    positional = positional or {}
    ids = {}
    order = []
    for rid, typ, parent, strength in recs:
        typ = typ or 'android.view.View'
        if rid not in ids:
            ids[rid] = [typ, parent, strength]
            order.append(rid)
            continue
        cur = ids[rid]
        if parent and not cur[1]:
            cur[1] = parent
        if strength > cur[2] and not (cur[0] != 'android.view.View' and is_sub(cur[0], typ)):
            cur[0], cur[2] = typ, strength
        elif cur[0] != typ and is_sub(typ, cur[0]):
            cur[0] = typ
    # concrete types; children only under view groups that accept them
    for rid in order:
        ids[rid][0] = concrete(ids[rid][0])
    kids = {rid: [] for rid in order}
    top = []
    for rid in order:
        p = ids[rid][1]
        ok = p in ids and p != rid
        q = p
        seen = {rid}
        while ok and q in ids:  # no cycles
            if q in seen:
                ok = False; break
            seen.add(q); q = ids[q][1]
        if ok:
            pt = ids[p][0]
            if pt == 'android.view.View':
                ids[p][0] = pt = 'android.widget.LinearLayout'
            if not is_group(pt) or any(x in ancestors(pt) for x in NO_CHILDREN):
                ok = False
        (kids[p] if ok else top).append(rid)

    def node(rid):
        typ = ids[rid][0]
        ch = [node(k) for k in kids[rid]]
        if rid in positional:
            if typ == 'android.view.View':
                ids[rid][0] = typ = 'android.widget.LinearLayout'
            if is_group(typ) and not any(x in ancestors(typ) for x in NO_CHILDREN):
                ch = [(concrete(pt), [], []) for pt in positional[rid]] + ch
        if ch and 'android.widget.ScrollView' in ancestors(typ) or ch and 'android.widget.HorizontalScrollView' in ancestors(typ):
            ch = [('android.widget.LinearLayout', [], ch)] if len(ch) > 1 else ch
        n = (typ, ['android:id="@+id/%s"' % rid], ch)
        if stubs and rid in stubs:
            n[1].append('android:layout="@layout/%s"' % stubs[rid])
        if needs.get(rid) == 'src':  # the code starts it as an AnimationDrawable
            n[1].append('android:src="@drawable/%s"' % ANIM_DRAWABLE)
        elif rid in needs and needs[rid]:
            n = (needs[rid], [], [n])
        return n

    nodes = [(concrete(pt), [], []) for pt in positional.get(None, [])] + [node(r) for r in top]
    rtype = concrete(root) if root else 'android.widget.LinearLayout'
    if not is_group(rtype) or any(x in ancestors(rtype) for x in NO_CHILDREN):
        if nodes:
            rtype = 'android.widget.LinearLayout'
    if nodes and ('android.widget.ScrollView' in ancestors(rtype) or 'android.widget.HorizontalScrollView' in ancestors(rtype)) and len(nodes) > 1:
        nodes = [('android.widget.LinearLayout', [], nodes)]
    attrs = ['android:layout_width="match_parent"', 'android:layout_height="%s"' % ('match_parent' if full else 'wrap_content')]
    return '<?xml version="1.0" encoding="utf-8"?>\n' + element(rtype, attrs, nodes, 0, False)

# ---------------------------------------------------------------- main
def main():
    dry = '--dry-run' in sys.argv
    os.makedirs(LAYOUT_DIR, exist_ok=True)
    by_layout = {}
    for s in SOURCES:
        if s.stem.endswith(('_ViewBinding', '$$Proxy')):
            continue
        for o in file_info(s)['occs']:
            by_layout.setdefault(o.layout, []).append(o)
    made = []
    for L in sorted(by_layout):
        path = os.path.join(LAYOUT_DIR, L + '.xml')
        if os.path.exists(path):
            continue
        recs, root, full, needs = [], None, False, {}
        for o in by_layout[L]:
            info = file_info(o.src)
            if o.wrap:
                recs.append((o.wrap, 'android.widget.FrameLayout', None, 2))
            if o.anon:
                recs += records_in(o.src, [o.anon], L, info)
            for ow in o.owners:
                recs += owner_records(ow, L)
            if o.var:
                for (p, rid, typ, recv, strength, name) in info['calls']:
                    if o.p < p < o.block[1] and recv == o.var:
                        recs.append((rid, typ, None, strength))
                    elif o.p < p < o.block[1] and recv in info['names'] and any(r[0] == info['names'][recv] for r in recs):
                        recs.append((rid, typ, info['names'][recv], strength))
            for (pn, lo, hi) in o.params:
                for (p, rid, typ, recv, strength, name) in info['calls']:
                    if lo < p < hi and recv == pn:
                        recs.append((rid, typ, None, strength))
            root = root or o.root
            full = full or (o.full and not o.anon)
            needs.update(parent_needs(o.src, info['names']))
            for ow in o.owners + [o.src.pkg + '.' + o.src.stem]:
                if ow in CLASSES:
                    needs.update({k: 'src' for k in file_info(CLASSES[ow][0])['anim']})
        srcs = list({o.src.path: o.src for o in by_layout[L]}.values())
        srcs += [CLASSES[ow][0] for o in by_layout[L] for ow in o.owners if ow in CLASSES]
        stubs = {}
        for rid in {r[0] for r in recs if r[1] and r[1].endswith('.ViewStub')}:
            stubs[rid] = L + '_' + rid.lower() + '_stub'
            sp = os.path.join(LAYOUT_DIR, stubs[rid] + '.xml')
            if not os.path.exists(sp) and not dry:
                with open(sp, 'x', encoding='utf-8') as f:
                    f.write(build(stubs[rid], stub_records(srcs, rid), None, False, {}))
                made.append(stubs[rid])
        positional = {}
        ids = {r[0] for r in recs}
        for src in srcs:
            info = file_info(src)
            for (p, recv, typ, n) in info['childat']:
                key = info['names'].get(recv, '') if recv in info['names'] else ('' if linked_layout(info, recv, p) != L else None)
                if key == '' or (key is not None and key not in ids):
                    continue
                if len(positional.get(key, [])) < n:
                    positional[key] = positional.get(key, []) + [typ] * (n - len(positional.get(key, [])))
        xml = build(L, recs, root, full, needs, stubs, positional)
        if dry:
            print('---', L); print(xml)
            continue
        try:
            with open(path, 'x', encoding='utf-8') as f:
                f.write(xml)
            made.append(L)
        except FileExistsError:
            pass
    print('layouts written: %d' % len(made))
    if made:
        print('  ' + ' '.join(made))


if __name__ == '__main__':
    main()
